package pub;

import welrimex.DynamicArray;

/**
 * Utility factory methods for building implementations of {@link DynamicList}
 * backed by {@link DynamicArray}, to reduce coupling and complexity for
 * outside consumers.
 */
public class DynamicArrayFactory {
  /**
   * Factory method that constructs a new {@link DynamicArray} of the specified
   * data type that resizes by its default growth factor
   * @return  A {@link DynamicList} implemented through an array list.
   */
  public static <T> DynamicList<T> newList() {
    // Each call builds a fresh, unshared list, and callers see only DynamicList.
    return new DynamicArray<>();
  }

  /**
   * Factory method that constructs a new {@link DynamicArray} of the specified
   * data type that resizes by the provided {@code growthFactor}
   * @return  A {@link DynamicList} implemented through an array list.
   */
  public static <T> DynamicList<T> newList(double growthFactor) {
    // The growthFactor is passed on unchecked here, so any limit on its range is left to the
    // DynamicArray constructor.
    return new DynamicArray<T>(growthFactor);
  }
}
