package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class AbstractTask {
    public AbstractTask() {
    }

    public abstract void execute();
}
