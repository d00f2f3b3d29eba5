/*
 * Doubly linked queue node pairing one mail event with the listeners it is delivered to.
 */
package unnamed;

import java.util.Vector;

import javax.mail.event.MailEvent;

final class EventNode {
    EventNode prev = null;
    EventNode next = null;
    MailEvent event = null;
    Vector listeners = null;

    EventNode(MailEvent event, Vector listeners) {
        this.event = event;
        this.listeners = listeners;
    }
}
