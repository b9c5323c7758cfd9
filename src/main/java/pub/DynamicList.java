package pub;

import java.util.List;
import java.util.function.Function;

/**
 * A list of elements that grows and shrinks as elements are added and
 * removed. Build one through {@link DynamicArrayFactory} or
 * {@link LinkedListFactory}.
 */
public interface DynamicList<E> {
  /**
   * @return  The number of elements in the list.
   */
  int size();

  /**
   * @return  {@code true} when the list holds no element.
   */
  boolean isEmpty();

  /**
   * @return  The element at {@code index}; throws when the index is out of
   *          bounds.
   */
  E get(int index);

  /**
   * @return  A new list holding the elements from {@code start} up to, but
   *          not including, {@code stop}.
   */
  DynamicList<E> subList(int start, int stop);

  /**
   * @return  The first element; throws when the list is empty.
   */
  E first();

  /**
   * @return  The last element; throws when the list is empty.
   */
  E last();

  /**
   * @return  {@code true} when an element equal to {@code searchElement} is
   *          in the list.
   */
  boolean contains(E searchElement);

  /**
   * @return  The index of the first element for which {@code searchFct}
   *          answers {@code true}, or -1 when there is none.
   */
  int find(Function<E, Boolean> searchFct);

  /**
   * Adds {@code newData} at the front of the list.
   */
  void addFirst(E newData);

  /**
   * Adds {@code newData} at the end of the list.
   */
  void addLast(E newData);

  /**
   * Adds {@code newData} at the end of the list.
   */
  void add(E newData);

  /**
   * Inserts {@code newData} at {@code index}, moving the elements from there
   * on one place further; an index equal to {@link #size()} appends.
   */
  void insert(int index, E newData);

  /**
   * Removes the first element; throws when the list is empty.
   * @return  The removed element.
   */
  E removeFirst();

  /**
   * Removes the last element; throws when the list is empty.
   * @return  The removed element.
   */
  E removeLast();

  /**
   * Removes every element.
   */
  void removeAll();

  /**
   * Removes the first element for which {@code searchFct} answers
   * {@code true}.
   * @return  The removed element, or {@code null} when there is none.
   */
  E remove(Function<E, Boolean> searchFct);

  /**
   * @return  A {@link List} holding the elements in order.
   */
  List<E> toJavaList();
}
