/*
 * Callback interface notified with a changed object plus its row and column indices.
 */
package app.model2;

public interface ChangeListener
{void onChanged(ChangedObject object,long rowIndex,long columnIndex);}
