/*
 * Keeps a doubly linked chain of DLNode objects behind the DynamicList interface, and firstNode
 * and lastNode are its only stored state. Calls that work by index find their node with getNode,
 * which walks from the head, and get and subList check the index first. Adds go through
 * tryAddInitialNode, so the first node becomes both ends. Removals go through removeNode, which
 * lets trivialRemove move the end pointers before any middle node is unlinked.
 */
package linkedlist;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import pub.DynamicList;

public class LinkedList<E> implements DynamicList<E> {
	/**
	 * isEmpty looks only at firstNode, so code that empties the list, as removeAll does, clears
	 * lastNode along with it.
	 */
	private DLNode<E> firstNode, lastNode;
	
	public LinkedList() {
	}
	
	@SafeVarargs
	public LinkedList(E ... elements) {
		for (E each: elements)
			this.add(each);
	}
	
	@Override
	public int size() {
		// Walks the chain and counts the links on every call, so the cost grows with length; for
		// A-B-C the loop ends with count 3 once node passes C.
		if (isEmpty())
			return 0;
		
		DLNode<E> node = firstNode;
		int count = 0;
		
		while(node != null) {
			count++;
			node = node.getNextNode();
		}
		
		return count;
	}

	@Override
	public boolean isEmpty() {
		if (firstNode == null)
			return true;
		
		return false;
	}

	@Override
	public E get(int index) {
		// validateIndex rejects an empty list and any index outside 0..size-1, so getNode finds a
		// node here.
		validateIndex(index);
		return getNode(index).getData();
	}

	@Override
	public DynamicList<E> subList(int start, int stop) {
		// stop is exclusive, so subList(1, 3) on [a,b,c] copies b and c; the loop follows next
		// links from the start node instead of walking from the head for each index.
		validateIndex(start);
		validateIndex(stop - 1);
		
		DynamicList<E> newList = new LinkedList<>();
		DLNode<E> node = getNode(start);
		
		for(int index = start; index < stop; index++) {
			newList.add(node.getData());
			node = node.getNextNode();
		}
		
		return newList;
	}

	@Override
	public E first() {
		validateNotEmpty("first");
		return dataFrom(firstNode);
	}

	@Override
	public E last() {
		validateNotEmpty("last");
		return dataFrom(lastNode);
	}

	@Override
	public int find(Function<E, Boolean> searchFct) {
		DLNode<E> node = firstNode;
		
		int index = 0;
		while (node != null) {
			if (searchFct.apply(node.getData()))
				return index;
			
			node = node.getNextNode();
			index++;
		}
		
		return -1;
	}

	@Override
	public boolean contains(E searchElement) {
		// The lambda calls equals on each stored element, so a stored null element throws instead
		// of matching.
		return find(elem -> elem.equals(searchElement)) >= 0;
	}

	@Override
	public void addFirst(E newData) {
		addFirstNode(newNode(newData));
	}

	@Override
	public void addLast(E newData) {
		addLastNode(newNode(newData));
	}

	@Override
	public void add(E newData) {
		addLast(newData);
	}

	@Override
	public void insert(int index, E newData) {
		// Index equal to size appends, which also covers inserting at 0 into an empty list.
		if (index == size()) {
			addLast(newData);
			return;
		}
		
    		DLNode<E> newNode = newNode(newData);
    		DLNode<E> existingNode = getNode(index);
   
    		if (existingNode != null)
    			insertBetween(existingNode.getPrevNode(), existingNode, newNode);

    		if (index == 0)
    			firstNode = newNode;
    		
    		if (isSizeOne())
    			lastNode = newNode;
	}

	@Override
	public E removeFirst() {
		if (isEmpty())
			throw new RuntimeException("(removeFirst) Attempted to access element in empty list");
		
		// The data is read before unlinking because removeNode may clear both end pointers.
		E matchData = dataFrom(firstNode);
		
		if (!isEmpty())
			removeNode(firstNode);
		
		return matchData;
	}

	@Override
	public E removeLast() {
		if (isEmpty())
			throw new RuntimeException("(removeLast) Attempted to access element in empty list");
		
		E matchData = dataFrom(lastNode);
		
		if (!isEmpty())
			removeNode(lastNode);
		
		return matchData;
	}

	@Override
	public void removeAll() {
		// Dropping both end references detaches the whole chain at once; the nodes are not
		// unlinked one by one.
		firstNode = null;
		lastNode = null;
	}

	@Override
	public E remove(Function<E, Boolean> searchFct) {
		int index = find(searchFct);
		
		if (index == -1)
			return null;
		
		return removeIndex(index);
	}

	@Override
	public List<E> toJavaList() {
		List<E> javaList = new ArrayList<>();
		
		if (isEmpty())
			return javaList; // empty list
		
		DLNode<E> node = firstNode;
		while (node != null) {
			javaList.add(node.getData());
			node = node.getNextNode();
		}
		
		return javaList;
	}

	@Override
	public String toString() {
		if (isEmpty())
			return "Empty list";
		
		StringBuilder sb = new StringBuilder();
		DLNode<E> node = firstNode;
		
		// Appending stops once the text reaches 80 characters, so output is cut after the element
		// that crosses that length; elements are joined with no separator.
		while (node != null && sb.length() < 80) {
			sb.append(node.getData().toString());
			node = node.getNextNode();
		}
		
		return sb.toString();
	}
	
	private DLNode<E> newNode(E newData) {
		return new DLNode<>(newData);
	}
	
	private void addLastNode(DLNode<E> newNode) {
		if (tryAddInitialNode(newNode))
			return;
		
		lastNode.setNextNode(newNode);
		newNode.setPrevNode(lastNode);
		lastNode = newNode;
	}
	
	private void addFirstNode(DLNode<E> newNode) {
		if (tryAddInitialNode(newNode))
			return;
		
		firstNode.setPrevNode(newNode);
		newNode.setNextNode(firstNode);
		firstNode = newNode;
	}
	
	private boolean tryAddInitialNode(DLNode<E> newNode) {
		if (!isEmpty())
			return false;
		
		firstNode = newNode;
		lastNode = newNode;
		
		return true;		
	}
	
	private E dataFrom(DLNode<E> node) {
		if (node != null)
			return node.getData();
		
		return null;
	}
	
	/**
	 * Either neighbour may be null, as at the head, and then only the new node's own link on that
	 * side is set.
	 */
	private void insertBetween(DLNode<E> n1, DLNode<E> n2, DLNode<E> newNode) {
		newNode.setPrevNode(n1);
		newNode.setNextNode(n2);
		
		if (n1 != null)
			n1.setNextNode(newNode);
		if (n2 != null)
			n2.setPrevNode(newNode);
	}
	
	private void removeNode(DLNode<E> node) {
	      // Head and tail nodes are handled by trivialRemove so that the end pointers move; a node
	      // that reaches the code below has its two neighbours joined to each other.
	      if (trivialRemove(node))
	    	  	return;
		
	    DLNode<E> n1 = node.getPrevNode();
	    DLNode<E> n2 = node.getNextNode();
	    
	    if (n1 != null)
	    		n1.setNextNode(n2);
	    if (n2 != null)
	    		n2.setPrevNode(n1);
	}
	
	private boolean trivialRemove(DLNode<E> node) {
	    // A node that is both first and last is the only node, so the list is emptied; otherwise
	    // the inner neighbour of a head or tail node becomes the new end.
	    if (firstNode == node && lastNode == node) {
	    	removeAll();
	      return true;
	    }
	    
	    if (firstNode == node) {
	      DLNode<E> next = node.getNextNode();
	      next.setPrevNode(null);
	      firstNode = next;
	      return true;
	    }

	    if (lastNode == node) {
	      DLNode<E> prev = node.getPrevNode();
	      prev.setNextNode(null);
	      lastNode = prev;
	      return true;
	    }
	    
	    return false;
	  }
	
	public E removeIndex(int index) {
	    if (isEmpty())
	      throw new RuntimeException("(removeIndex) Attempted to access element in empty list");

	    // An index past the end makes getNode return null, and the method then returns null
	    // instead of throwing.
	    DLNode<E> node = getNode(index);
	    if (node == null)
	      return null;
	    
	    E elem = node.getData();

	    removeNode(node);
	    
	    return elem;
	}
	
	private void validateIndex(int index) {
		// Accepts 0 through size-1; with 3 elements, both 3 and -1 throw
		// IndexOutOfBoundsException.
		if (isEmpty() || !(index >= 0 && index <= size() - 1))
			throw new IndexOutOfBoundsException();
	}
	
	private void validateNotEmpty(String msg) {
		if (isEmpty()) {
			throw new RuntimeException(String.format("(%s) Attempted to access element in empty list", msg));
		}
	}
	
	/**
	 * Negative or too-large indexes never equal count before the walk falls off the end, so they
	 * yield null.
	 */
	private DLNode<E> getNode(int index) {
		DLNode<E> node = firstNode;
		int count = 0;
		while (node != null) {
			if (count == index)
				return node;
			
			node = node.getNextNode();
			count++;
		}
		return null;
	}
	
	public boolean isSizeOne() {
		if (isEmpty())
			return false;
		if (firstNode == lastNode)
			return true;
		
		return false;
	}
}
