/*
 * Holds optional info, app and user parts plus unknown fields. Equality covers the type key and
 * all three parts, and the hash is computed lazily and cached.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;

public final class InfoSet extends InfoBase {
    public static final InfoSetCreator CREATOR = new InfoSetCreator();
    public final Info info;
    public final App app;
    public final User user;

    public InfoSet(Info info, App app, User user, ByteString unknownFields) {
        super(unknownFields);
        this.info = info;
        this.app = app;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof InfoSet)) return false;
        InfoSet that = (InfoSet) other;
        return getTypeKey().equals(that.getTypeKey()) && AppUtils.areEqual(info, that.info) && AppUtils.areEqual(app, that.app) && AppUtils.areEqual(user, that.user);
    }

    @Override
    public int hashCode() {
        // Zero means the hash has not been computed yet, so a hash that works out to 0 is
        // recomputed on every call.
        int result = cachedHash;
        if (result == 0) {
            result = getTypeKey().hashCode();
            // Each step multiplies the running result by 37 and adds the part's hash, or 0 when
            // the part is null.
            result = result * 37 + (info != null ? info.hashCode() : 0);
            result = result * 37 + (app != null ? app.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
            cachedHash = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        if (info != null) result.append(", info=").append(info);
        if (app != null) result.append(", app=").append(app);
        if (user != null) result.append(", user=").append(user);
        // Each present part starts with ", ", so replacing the first two characters turns ",
        // app=A" into "InfoSet{app=A}". With no parts at all, the empty builder becomes
        // "InfoSet{}".
        return result.replace(0, 2, "InfoSet{").append('}').toString();
    }
}
