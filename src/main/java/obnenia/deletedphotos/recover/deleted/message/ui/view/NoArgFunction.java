package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** A function of no arguments. */
public interface NoArgFunction {
    Object invoke();
}
