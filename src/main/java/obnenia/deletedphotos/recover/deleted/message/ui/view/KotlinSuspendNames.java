/*
 * Holds the qualified name kotlin.suspend, created once at class initialization. The static block
 * also builds a ClassIdentifier from BuiltInNames.basePackage and the simple name suspend.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class KotlinSuspendNames {
  public static final QualifiedName SUSPEND_FQ_NAME;

  static {
    Object qualifiedNameCompanion = QualifiedName.COMPANION;
    SUSPEND_FQ_NAME = new QualifiedName("kotlin.suspend");
    Object classIdentifierCompanion = ClassIdentifier.COMPANION;
    QualifiedName packageName = BuiltInNames.basePackage;
    SimpleName suspendName = SimpleName.identifier("suspend");
    new ClassIdentifier(packageName, suspendName);
  }
}
