package event;

/** The barcode screen closed; balanceChanged tells whether the balance must be reloaded. */
public class BarcodeStatusEvent {
    private final boolean balanceChanged;

    public BarcodeStatusEvent(boolean balanceChanged) {
        this.balanceChanged = balanceChanged;
    }

    public boolean isBalanceChanged() {
        return balanceChanged;
    }
}
