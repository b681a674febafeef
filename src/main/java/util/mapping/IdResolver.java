/*
 * Maps a Long id within a lookup scope to an Integer result.
 */
package util.mapping;

import lookup.LookupScope;

public interface IdResolver {

    Integer resolve(Long id, LookupScope scope);
}
