/*
 * Checks the DynamicList contract against both factories. lists() supplies one factory reference
 * per implementation, and each parameterized test builds fresh lists from it, often through
 * listOf. The tests share no state. makesLists, printsItems and growsCapacityByGrowthFactor call a
 * specific factory or class directly. The growth test casts to DynamicArray, so it relies on
 * DynamicArrayFactory returning that type.
 */
package pub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import linkedlist.LinkedList;
import welrimex.DynamicArray;

/**
 * Runs each job of a {@link DynamicList} on a list from each factory.
 */
class DynamicListTest {
  /**
   * Each test receives a Supplier rather than a list, so every run starts from a new empty list.
   */
  static Stream<Supplier<DynamicList<String>>> lists() {
    return Stream.of(DynamicArrayFactory::newList, LinkedListFactory::newList);
  }

  /**
   * Appends with add, so the items keep their argument order; with no items the list stays empty.
   */
  static DynamicList<String> listOf(Supplier<DynamicList<String>> newList, String... items) {
    DynamicList<String> list = newList.get();
    for (String each : items) {
      list.add(each);
    }
    return list;
  }

  @Test
  void makesLists() {
    assertTrue(DynamicArrayFactory.newList().isEmpty());
    assertTrue(DynamicArrayFactory.newList(1.5).isEmpty());
    assertTrue(LinkedListFactory.newList().isEmpty());
    assertEquals(List.of("a", "b"), new LinkedList<>("a", "b").toJavaList());
  }

  @ParameterizedTest
  @MethodSource("lists")
  void addsItems(Supplier<DynamicList<String>> newList) {
    DynamicList<String> list = newList.get();
    // Traced: insert(0) on an empty list gives [c], addLast gives [c,e], and insert(1) gives
    // [c,d,e]. Then addFirst and insert(0) put b and a in front, and insert at size() appends f
    // just like add appends g.
    list.insert(0, "c");
    list.addLast("e");
    list.insert(1, "d");
    list.addFirst("b");
    list.insert(0, "a");
    list.insert(list.size(), "f");
    list.add("g");
    assertEquals(List.of("a", "b", "c", "d", "e", "f", "g"), list.toJavaList());
    assertEquals("a", list.first());
    assertEquals("g", list.last());
  }

  @ParameterizedTest
  @MethodSource("lists")
  void readsItems(Supplier<DynamicList<String>> newList) {
    DynamicList<String> list = newList.get();
    assertTrue(list.isEmpty());
    assertEquals(0, list.size());
    list = listOf(newList, "a", "b", "c");
    assertFalse(list.isEmpty());
    assertEquals(3, list.size());
    assertEquals("b", list.get(1));
    assertEquals("a", list.first());
    assertEquals("c", list.last());
  }

  @ParameterizedTest
  @MethodSource("lists")
  void searchesItems(Supplier<DynamicList<String>> newList) {
    DynamicList<String> list = listOf(newList, "a", "b", "c");
    // The method reference serves as the predicate; only the index of the first match counts, and
    // -1 means no element matched.
    assertEquals(1, list.find("b"::equals));
    assertEquals(-1, list.find("z"::equals));
    assertTrue(list.contains("c"));
    assertFalse(list.contains("z"));
  }

  @ParameterizedTest
  @MethodSource("lists")
  void removesItems(Supplier<DynamicList<String>> newList) {
    DynamicList<String> list = listOf(newList, "a", "b", "c", "d", "e");
    assertEquals("a", list.removeFirst());
    assertEquals("e", list.removeLast());
    // After the first and last are removed, [b,c,d] remains and c goes; a predicate matching
    // nothing returns null and leaves [b,d] intact.
    assertEquals("c", list.remove("c"::equals));
    assertNull(list.remove("z"::equals));
    assertEquals(List.of("b", "d"), list.toJavaList());
    assertEquals("b", list.first());
    assertEquals("d", list.last());
    list.removeAll();
    assertTrue(list.isEmpty());
  }

  @ParameterizedTest
  @MethodSource("lists")
  void copiesItemsOut(Supplier<DynamicList<String>> newList) {
    DynamicList<String> list = listOf(newList, "a", "b", "c", "d");
    // Indices 1 and 2 are taken, and stop 3 is excluded; the next assertion shows the source list
    // keeps all four elements.
    assertEquals(List.of("b", "c"), list.subList(1, 3).toJavaList());
    assertEquals(List.of("a", "b", "c", "d"), list.toJavaList());
  }

  @Test
  void printsItems() {
    assertEquals("[a, b]", listOf(DynamicArrayFactory::newList, "a", "b").toString());
    // The expected strings show that the array form prints at most five elements and then the
    // size. The linked form joins elements with no separator and prints a fixed text when empty.
    assertEquals("[a, b, c, d, e]... (size=6)",
        listOf(DynamicArrayFactory::newList, "a", "b", "c", "d", "e", "f").toString());
    assertEquals("ab", listOf(LinkedListFactory::newList, "a", "b").toString());
    assertEquals("Empty list", LinkedListFactory.newList().toString());
  }

  @Test
  void growsCapacityByGrowthFactor() {
    // The expected values pin the growth rule: ten adds leave the 1.5 list at capacity 10, and the
    // eleventh add must raise it to 17 while the default list reaches 22.
    DynamicArray<String> array = (DynamicArray<String>) DynamicArrayFactory.<String>newList(1.5);
    DynamicArray<String> doubling = (DynamicArray<String>) DynamicArrayFactory.<String>newList();
    for (int i = 0; i < 10; i++) {
      array.add("x");
      doubling.add("x");
    }
    assertEquals(10, array.capacity());
    array.add("y");
    doubling.add("y");
    assertEquals(17, array.capacity());
    assertEquals(22, doubling.capacity());
    assertEquals("y", array.last());
  }

  @ParameterizedTest
  @MethodSource("lists")
  void refusesMissingItems(Supplier<DynamicList<String>> newList) {
    DynamicList<String> list = newList.get();
    // Any RuntimeException passes; the exact type is not checked.
    assertThrows(RuntimeException.class, list::first);
    assertThrows(RuntimeException.class, list::last);
    assertThrows(RuntimeException.class, list::removeFirst);
    assertThrows(RuntimeException.class, list::removeLast);
    list.add("a");
    // With one element, index 1 equals size and must fail for get, unlike insert where size
    // appends; subList(0,2) fails because stop exceeds size 1.
    assertThrows(RuntimeException.class, () -> list.get(1));
    assertThrows(RuntimeException.class, () -> list.get(-1));
    assertThrows(RuntimeException.class, () -> list.subList(-1, 1));
    assertThrows(RuntimeException.class, () -> list.subList(0, 2));
  }
}
