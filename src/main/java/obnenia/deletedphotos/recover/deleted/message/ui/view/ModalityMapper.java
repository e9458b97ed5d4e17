/*
 * Maps a ClassKind to a Modality by enum ordinal through one shared stateless instance: ordinals
 * 1, 2 and 3 give OPEN, ABSTRACT and SEALED.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ModalityMapper {
	public static final ModalityMapper INSTANCE = new ModalityMapper();

	public final Modality toModality(ClassKind $this$toModality) {
		if ($this$toModality != null) {
			// 按枚举序号映射，序号 0 及 null 均为 FINAL
			switch ($this$toModality.ordinal()) {
				case 1:
					return Modality.OPEN;
				case 2:
					return Modality.ABSTRACT;
				case 3:
					return Modality.SEALED;
			}
		}

		return Modality.FINAL;
	}
}
