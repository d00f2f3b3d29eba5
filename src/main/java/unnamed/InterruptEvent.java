/*
 * Mail event whose dispatch ignores its argument and only sets the interrupt flag of the thread
 * delivering it.
 */
package unnamed;

import javax.mail.event.MailEvent;

public final class InterruptEvent extends MailEvent {
    private static final long serialVersionUID = 3765761925441296565L;
    public InterruptEvent() {
        super(new Object());
    }

    @Override
    public final void dispatch(Object obj) {
        Thread.currentThread().interrupt();
    }
}
