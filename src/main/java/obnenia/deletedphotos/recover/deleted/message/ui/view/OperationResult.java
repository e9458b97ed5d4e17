/*
 * Fixed set of outcomes with a success flag: Done reports true, while Pending and Failure report
 * false.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class OperationResult {
    public final boolean isSuccess;

    /**
     * The q92 argument is ignored; every subclass passes null.
     */
    public OperationResult(boolean z, q92 defaultConstructorMarker) {
        this.isSuccess = z;
    }

    public static final class Done extends OperationResult {
        /**
         * Done and Pending offer shared instances, but their public constructors can also build
         * new ones, so compare by type or isSuccess.
         */
        public static final Done INSTANCE = new Done();

        public Done() {
            super(true, null);
        }
    }

    public static final class Failure extends OperationResult {
        public Failure(String str) {
            super(false, null);
            v92.f(str, "error");
        }
    }

    public static final class Pending extends OperationResult {
        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super(false, null);
        }
    }
}
