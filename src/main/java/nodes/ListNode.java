package nodes;

/** A node of a singly linked list. */
public class ListNode {
    public ListNode next;
}
