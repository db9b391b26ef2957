/*
 * Empty subclass whose superclass type argument, Map<String, String>, stays readable through
 * reflection.
 */
package unnamed;

import java.util.Map;

class StringMapTypeToken
extends GenericTypeHolder<Map<String, String>> {
}
