package pub;

import linkedlist.LinkedList;

/**
 * Utility factory methods for building implementations of {@link DynamicList}
 * backed by {@link LinkedList}, to reduce coupling and complexity for
 * outside consumers.
 */
public class LinkedListFactory {
  /**
   * Factory method that constructs a new {@link LinkedList} of the specified
   * data type
   * @return  A {@link DynamicList} implemented through a linked list.
   */
  public static <T> DynamicList<T> newList() {
    // Each call returns a new list, and callers see only DynamicList, not LinkedList.
    return new LinkedList<T>();
  }
}
