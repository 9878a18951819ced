// Stand-in for FML's event base: keeps the cancelled state; only @Cancelable events may be cancelled.
package cpw.mods.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalArgumentException("Not cancelable: " + getClass().getName());
        }
        canceled = cancel;
    }
}
