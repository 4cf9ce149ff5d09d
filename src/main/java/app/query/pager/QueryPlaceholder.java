/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.query.pager;

public class QueryPlaceholder {
}
