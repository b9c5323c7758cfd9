/*
 * Stores elements in an Object array cast to E[], with size counting the used slots from index 0.
 * Every add calls adjustCapacity first, and for front or middle positions it then shifts elements
 * right. Removals go through removeIndex, which shifts elements left, clears the freed slot and
 * then calls postRemove. Reads and index-based calls check the index against size, not capacity.
 */
package welrimex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import pub.DynamicList;

public class DynamicArray<E> implements DynamicList<E> {
	private E[] array;
	private int size;
	
	/**
	 * The field initializer runs before the constructor body, so initialize receives
	 * defaultCapacity(); initialize then records whatever capacity it is given.
	 */
	private int initialCapacity = defaultCapacity();
	private double growthFactor;

	public DynamicArray(double aGrowthFactor) {
		growthFactor = aGrowthFactor;
		initialize(initialCapacity);
	}

	public DynamicArray() {
		this(2.0);
	}

	protected static int defaultCapacity() {
		return 10;
	}

	@Override
	public int size() {
		return size;
	}
	
	@Override
	public boolean isEmpty() {
		if (size() == 0)
			return true;
		else
			return false;
	}
	
	@Override
	public E get(int index) {
		if (!checkIndex(index)) {
			throw new RuntimeException(String.format("Index %d out of bounds", index));
		}
		
		return array()[index];
	}

	@Override
	public DynamicList<E> subList(int start, int stop) {
		if (!checkIndex(start))
			throw new RuntimeException(String.format("(subList) -- Start index %d out of bounds", start));
		else if (!checkIndex(stop - 1))
			throw new RuntimeException(String.format("(subList) -- Stop index %d out of bounds", stop));
		
		DynamicList<E> subList = new DynamicArray<E>();
		
		// The copy is a new DynamicArray, and changing it leaves this array untouched; subList(1,
		// 3) copies elements 1 and 2.
		for (int i = start; i < stop; i++)
			subList.add(get(i));
		
		return subList;
	}

	@Override
	public E first() {
		if (isEmpty())
			throw new RuntimeException("(first) Attempted to access element in empty list");
		
		return array()[0];
	}

	@Override
	public E last() {
		if (isEmpty())
			throw new RuntimeException("(last) Attempted to access element in empty list");
		
		return array()[size() - 1];
	}
	
	@Override
	public boolean contains(E searchElement) {
		
		if (find(elem -> elem.equals(searchElement)) >= 0)
			return true;
		
		return false;
	}
	
	@Override
	public void addFirst(E newData) {
		// Capacity is ensured before shifting because shiftRightFrom writes into slot size, one
		// past the last element.
		adjustCapacity(1);
		shiftRightFrom(0);
		array()[0] = newData;
		increaseSize(1);
	}
	
	@Override
	public void addLast(E newData) {
		adjustCapacity(1);
		// lastIndex() + 1 equals size, the first free slot.
		array()[lastIndex() + 1] = newData;
		increaseSize(1);
	}
	
	@Override
	public void add(E newData) {
		addLast(newData);
	}

	@Override
	public void removeAll() {
		// Replaces the array with a new one of initialCapacity and resets size instead of nulling
		// each slot.
		initialize(initialCapacity);
	}

	@Override
	public E removeFirst() {
		if (isEmpty())
			throw new RuntimeException("(removeFirst) Attempted to access element in empty list");
		
		return removeIndex(0);
	}

	@Override
	public E removeLast() {
		if (isEmpty())
			throw new RuntimeException("(removeLast) Attempted to access element in empty list");
		
		return removeIndex(lastIndex());
	}
	
	@Override
	public List<E> toJavaList() {
		List<E> javaList = new ArrayList<>();
		
		for (int i = 0; i < size(); i++)
			javaList.add(get(i));
		
		return javaList;
	}
	
	private E[] array() {
		return array;
	}

	private void initialize(int capacity) {
		initialCapacity = capacity;
		array = (E[]) new Object[capacity];
		size = 0;
	}

	public int capacity() {
		return array().length;
	}

	private static int computeSize(int sz, double growthFactor) {
		// Rounds to the nearest int: 11 slots with factor 2.0 give 22, and with 1.5 give 17, since
		// 16.5 rounds up.
		return (int) Math.round(sz * growthFactor);
	}

	protected void adjustCapacity(int growBy) {
		// Grows only when the new count would exceed capacity; the 11th add on a 10-slot array
		// resizes it to 22.
		int newSize = this.size() + growBy;

		if (newSize > capacity()) {
			resize(computeSize(newSize, growthFactor));
		}
	}
	
	// The shrink size is computed but the array is not actually resized
	protected void postRemove() {
		if (shouldShrink()) {
			computeSize(size(), growthFactor);
		}
	}

	protected boolean shouldShrink() {
		// True when capacity exceeds initialCapacity and is at least three times the element
		// count, for example 40 slots holding 13; with size 0 the ratio is infinite.
		if (capacity() <= initialCapacity || oversizeFactor() < 3.0)
			return false;
		
		return true;
	}
	
	private double oversizeFactor() {
		return (double) capacity() / size();
	}

	protected void resize(int newCapacity) {
		Object[] newArray = new Object[newCapacity];
		Object[] arr = array();

		// Copies only the first size slots, so the new capacity must be at least size.
		for (int i = 0; i < size(); i++) {
			newArray[i] = arr[i];
		}
		
		array = (E[]) newArray;
	}
	
	protected void shiftRightFrom(int startIndex) {
		Object arr[] = array();
		int stopIndex = startIndex + 1;
		
		// Copies from the top down so that no element is overwritten before it moves; with size 3
		// and start 0, slots 3, 2 and 1 take the values of 2, 1 and 0, which frees slot 0.
		for (int i = size(); i >= stopIndex; i--) {
			arr[i] = arr[i - 1];
		}
	}
	
	protected void shiftLeftFrom(int startIndex) {
		Object arr[] = array();
		
		// startIndex is the first element to move, so removing index i passes i + 1, and this
		// leaves a duplicate in the last used slot.
		for (int i = startIndex; i < size(); i++)	{
			arr[i - 1] = arr[i];
		}
	}
	
	protected void increaseSize(int delta) {
		size += delta;
	}

	protected int findFirst(E searchElement) {
		
		for (int i = 0; i < size(); i++) {
			if (array()[i].equals(searchElement)) {
				return i;
			}
		}
		
		return -1;
	}

	public E removeIndex(int index) {
		E elem = get(index);
		shiftLeftFrom(index + 1);
		// The duplicate is cleared before size drops, so no stale reference stays in the array.
		array()[size - 1] = null;
		increaseSize(-1);
		
		postRemove();
		
		return elem;
	}
	
	protected int lastIndex() {
		return size() - 1;
	}
	
	public String toString() {
		int max = 4;
		List<E> printables;
		String postfix = "";
		
		// More than four elements print the first five, since max + 1 is an exclusive stop,
		// followed by the size: seven give [a, b, c, d, e]... (size=7).
		if (size() > max) {
			printables = this.subList(0, max + 1).toJavaList();
			postfix = "... (size=" + this.size() + ")";
		}
		else {
			printables = this.toJavaList();
		}
		return Arrays.toString(printables.toArray()) + postfix;
	}

	private boolean checkIndex(int index) {
		if (index < 0 || index >= size())
			return false;
		
		return true;
	}
	
	@Override
	public void insert(int insertion, E newData) {

		// Appending at size is tested before checkIndex, which would reject that index.
		if (insertion == size()) {
			addLast(newData);
			return;
		}
		
		if (!checkIndex(insertion))
			throw new RuntimeException(String.format("Index %d out of bounds", insertion));
		
		adjustCapacity(1);
		
		if (insertion >= 0) {
			shiftRightFrom(insertion);
			array()[insertion] = newData;
			increaseSize(1);
		}
	}

	@Override
	public int find(Function<E, Boolean> searchFct) {
		
		for (int i = 0; i < size(); i++) {
			if (searchFct.apply(get(i)))
				return i;
		}
			
		return -1;
	}
	
	@Override
	public E remove(Function<E, Boolean> searchFct) {
		int i = find(searchFct);
		
		if (i == -1)
			return null;
		
		return removeIndex(i);
	}
}
