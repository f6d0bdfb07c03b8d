/*
 * Parameterless callback the dialogs run when closed or after a rating.
 */
package d.d.a.dialogs;

public interface Callback {

    void invoke();
}
