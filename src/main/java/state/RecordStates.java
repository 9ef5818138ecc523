package state;

/** A news pick record: the GGUL balance it left. */
public final class RecordStates {

    public static final class RecordState {
        public final int balance;

        public RecordState(int balance) {
            this.balance = balance;
        }
    }

    private RecordStates() {
    }
}
