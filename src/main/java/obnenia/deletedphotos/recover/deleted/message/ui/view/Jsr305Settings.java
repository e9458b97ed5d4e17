/*
 * Holds a global report level, an optional migration level and a map of levels per qualified name.
 * The constructor fills in defaults, stores the fields and derives isIgnored once. equals,
 * hashCode and toString use only those three values.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Map;

import common.DisplayUtils;

public final class Jsr305Settings {
    public final boolean isIgnored;
    public final LazyValue lazyAnnotationLevels;
    public final AnnotationReportLevel globalLevel;
    public final AnnotationReportLevel migrationLevel;
    public final Map<QualifiedName, AnnotationReportLevel> userDefinedLevel;

    /**
     * Bit 2 of mask forces migrationLevel to null whatever was passed, and bit 4 replaces the map
     * with the empty map; a mask of 6 does both. Other bits are not read here.
     */
    public Jsr305Settings(AnnotationReportLevel globalLevel, AnnotationReportLevel migrationLevel, Map map, int mask) {
        Map userDefinedLevel = map;
        if ((mask & 2) != 0) {
            migrationLevel = null;
        }
        if ((mask & 4) != 0) {
            MapFactory.emptyMap();
            userDefinedLevel = EmptyMapImpl.INSTANCE;
        }
        // The null checks run after the defaults, so a null map passed together with bit 4 is
        // accepted.
        Checks.checkParameterNotNull(globalLevel, "globalLevel");
        Checks.checkParameterNotNull(userDefinedLevel, "userDefinedLevelForSpecificAnnotation");
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.userDefinedLevel = userDefinedLevel;
        this.lazyAnnotationLevels = DisplayUtils.lazyOf(new Jsr305DescriptionInit(this));
        boolean z = true;
        // isIgnored is true only when both levels are IGNORE, so a null migration level always
        // gives false.
        if (!(globalLevel == AnnotationReportLevel.IGNORE && migrationLevel == AnnotationReportLevel.IGNORE)) {
            z = false;
        }
        this.isIgnored = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Jsr305Settings)) {
            return false;
        }
        Jsr305Settings jsr305Settings = (Jsr305Settings) obj;
        // The mask is not stored, so two settings built with different masks are equal whenever
        // their resulting levels and maps match.
        if (this.globalLevel != jsr305Settings.globalLevel || this.migrationLevel != jsr305Settings.migrationLevel || !Checks.areEqual(this.userDefinedLevel, jsr305Settings.userDefinedLevel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Result is (global hash * 31 + migration hash, or 0 when null) * 31 + map hash; with a
        // null migration level this is 961 times the global hash plus the map hash.
        int hashCode = this.globalLevel.hashCode() * 31;
        AnnotationReportLevel level = this.migrationLevel;
        int i = 0;
        if (level != null) {
            i = level.hashCode();
        }
        return this.userDefinedLevel.hashCode() + ((hashCode + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringUtils.newBuilder("Jsr305Settings(globalLevel=");
        builder.append(this.globalLevel);
        builder.append(", migrationLevel=");
        builder.append(this.migrationLevel);
        builder.append(", userDefinedLevelForSpecificAnnotation=");
        builder.append(this.userDefinedLevel);
        builder.append(')');
        return builder.toString();
    }
}
