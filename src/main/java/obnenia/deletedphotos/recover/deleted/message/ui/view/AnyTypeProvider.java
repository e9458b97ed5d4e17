/*
 * Zero-argument callback that, on each invoke, follows the owner's module descriptor through two
 * accessor calls and returns the resulting type after a non-null check.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final  class AnyTypeProvider extends KotlinLambdaBase implements n82 {

	public final ModuleDescriptorOwner owner;

	public AnyTypeProvider(ModuleDescriptorOwner owner) {


		super(0);
		this.owner = owner;

	}

	@Override
	public Object invoke() {

		t33 anyType = this.owner.moduleDescriptor.l().f();
		Intrinsics.checkNotNullExpressionValue(anyType, "moduleDescriptor.builtIns.anyType");
		return anyType;
	}


}
