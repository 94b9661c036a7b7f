package app.stats;

/**
 * One entry of a stack kept by DeviceStatsHelper (type 0, a LinkedList); a new one stands in when
 * the stack is empty.
 */
public class StackItem {
}
