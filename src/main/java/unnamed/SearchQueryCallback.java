/*
 * Receives search text submissions and edits; each returns whether the event was handled.
 */
package unnamed;

interface SearchQueryCallback {

    boolean onQuerySubmit(String query);

    boolean onQueryChange(String newText);

}
