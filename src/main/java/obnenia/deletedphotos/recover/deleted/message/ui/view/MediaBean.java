package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * One backed-up file of the media table in a list, with its selection and playback state.
 */
public class MediaBean extends MediaItem2 {
    public MediaFile2 file;
    public boolean selected;
    public boolean isPlaying;
    public int playProgress;

    public MediaBean(MediaFile2 file, boolean selected) {
        this.file = file;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
