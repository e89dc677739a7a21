/*
 * Pairs an EventType with the arguments of the constructor call, for posting on EventBus;
 * receivers tell events apart by type.
 */
package event;

public class EventMessage {

    /**
     * Public and mutable; receivers switch on it to know how to read data.
     */
    public EventType type;

    /**
     * The varargs array itself, so receivers cast it to Object[]: new EventMessage(PAY_STATUS, 1)
     * carries {1}, and passing an Object[] carries that array.
     */
    public Object data;

    public EventMessage(EventType type, Object... data) {
        this.type = type;
        this.data = data;
    }
}
