// Stand-in for Material's EndIconDelegate (obfuscated, renamed): the end icon's click.
package app.listeners;

public class IconClickDelegate {
    /** Handles a click on the end icon; the stand-in shows no icon, so nothing follows. */
    public void onIconClicked() {
    }
}
