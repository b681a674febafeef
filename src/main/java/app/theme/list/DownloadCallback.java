package app.theme.list;

/** The screen a theme download reports to: FileDownloadTask drives its download button. */
public interface DownloadCallback extends themestore.DownloadButtonListener {
}
