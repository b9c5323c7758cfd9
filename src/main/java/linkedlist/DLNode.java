/*
 * Holds one element with links to the previous and next node; both links start null, and each
 * setter changes only this node's side of a link.
 */
package linkedlist;

public class DLNode<E> {
	private E data;
	private DLNode<E> prevNode, nextNode;
	
	public DLNode(E aData) {
		data = aData;
	}
	
	public E getData() {
		return data;
	}
	
	public DLNode<E> getNextNode() {
		return nextNode;
	}
	
	public void setNextNode(DLNode<E> node) {
		nextNode = node;
	}
	
	public DLNode<E> getPrevNode() {
		return prevNode;
	}
	
	public void setPrevNode(DLNode<E> node) {
		prevNode = node;
	}
}
