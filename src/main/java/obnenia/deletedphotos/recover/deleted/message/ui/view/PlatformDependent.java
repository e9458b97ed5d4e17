/*
 * Holds a shared FqName constant for kotlin.internal.PlatformDependent.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PlatformDependent {

	public static final FqName PLATFORM_DEPENDENT = new FqName("kotlin.internal.PlatformDependent");
	
}
