/*
 * Delivers mail events to their listeners on one daemon thread that the constructor starts.
 * enqueue links a node and wakes the thread, and run takes nodes oldest first and calls dispatch
 * once per listener. The object's lock guards head and tail, and the worker waits while the queue
 * is empty.
 */
package unnamed;

import java.util.Vector;

import javax.mail.event.MailEvent;

public final class MailEventQueue implements Runnable {

    /**
     * head is the newest node and tail the oldest; next links run from older toward newer.
     */
    private EventNode head = null;
    private EventNode tail = null;
    private Thread thread;

    public MailEventQueue() {
        this.thread = new Thread(this, "JavaMail-EventQueue");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    public final synchronized void enqueue(MailEvent event, Vector vector) {
        EventNode node = new EventNode(event, vector);
        if (this.head == null) {
            this.head = node;
            this.tail = node;
        } else {
            node.prev = this.head;
            this.head.next = node;
            this.head = node;
        }
        notifyAll();
    }

    private synchronized EventNode dequeue() throws InterruptedException {
        // The loop re-checks after each wakeup, since notifyAll may wake the thread without a new
        // node.
        while (this.tail == null) {
            wait();
        }
        EventNode node = this.tail;
        this.tail = node.next;
        if (this.tail == null) {
            this.head = null;
        } else {
            this.tail.prev = null;
        }
        node.prev = node.next = null;
        return node;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                EventNode node = dequeue();
                if (node == null) {
                    break;
                }
                MailEvent event = node.event;
                Vector listeners = node.listeners;
                int i = 0;
                while (i < listeners.size()) {
                    try {
                        event.dispatch(listeners.elementAt(i));
                    } catch (Throwable e) {
                        if (e instanceof InterruptedException) {
                            return;
                        }
                    }
                    i++;
                }
            }
        } catch (InterruptedException e) {
        }
    }
}
