/*
 * A one-argument function, per super(1), that casts its argument to uu2, passes it to v92.f
 * labelled fqName, then returns owner.g.a(owner, name, owner.d).
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PackageFragmentLookup extends x92 implements y82 {

    public final wj2 owner;

    public PackageFragmentLookup(wj2 instance) {
        super(1);
        owner = instance;
    }

    @Override
    public Object invoke(Object fqName) {
        uu2 name = (uu2) fqName;
        v92.f(name, "fqName");

        wj2 outer = owner;
        return outer.g.a(outer, name, outer.d);
    }

}
