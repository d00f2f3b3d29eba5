/*
 * Mail event that ignores its listener and just interrupts whichever thread dispatches it.
 */
package unnamed;

import javax.mail.event.MailEvent;

public final class WakeUpEvent extends MailEvent {
    private static final long serialVersionUID = 5542172141759168416L;

    public WakeUpEvent() {
    super(new Object());
  }

  @Override
    public final void dispatch(Object obj) {
    Thread.currentThread().interrupt();
  }
}
