/*
 * Reacts to a load event for an ad unit by deciding whether to pre-render it. Pre-rendering starts
 * only when the unit is not already rendering, the placement allows it, the shared counter qe1.c
 * is below its limit qe1.e and ef1.r() is false. Otherwise the unit's callback, if set, is
 * notified. The outcome is stored in holderAdUnit.j.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public final class AdPlacementListener implements ee1 {
    public final tf1 adUnitHolder;

    public AdPlacementListener(tf1 holder) {
        this.adUnitHolder = holder;
    }

    @Override
    public final void a(int interval) {
        boolean z = true;
        if (gp1.c) {
            this.adUnitHolder.f.h.C.a("load", null);
        }
        he1 holderAdUnit = this.adUnitHolder.f;
        be1 adUnitState = holderAdUnit.h;
        oe1 placement = holderAdUnit.d;
        Context context = holderAdUnit.b_3;
        // Pre-render only while the pre-render slot count is below its limit
        if (!adUnitState.t && placement.k && qe1.c < qe1.e && !ef1.r()) {
            m.b.x("TJAdUnit", "Pre-rendering ad unit for placement: " + placement.h, 4);
            qe1.c++;
            int count = qe1.c;
            int limit = qe1.e;
            // Clamps the counter back to the limit, so it never exceeds qe1.e after the increment.
            if (count > limit) {
                qe1.c = limit;
            }
            // Setting t makes a later call fall into the else branch instead of pre-rendering
            // again.
            adUnitState.t = true;
            nf1.h(new of1(adUnitState, context, placement, true));
        } else {
            z = false;
        }
        if (!z) {
            be1.b callback = adUnitState.c;
            if (callback != null) {
                ((rf1) callback).a.b();
            }
            z = false;
        }
        holderAdUnit.j = z;
    }
}
