/*
 * Unchecked exception whose message lists the missing resource type, the qualifiers searched for
 * and the names actually found.
 */
package app.resize.state;

import java.util.Arrays;

public final class ResourceNotFoundException extends RuntimeException {

    public ResourceNotFoundException(final String resourceType, final String[] desiredQualifierStrings, final String[] actualResourceNames) {
        super((("Could not find '" + resourceType) + "'. Looked for: ") + Arrays.toString(desiredQualifierStrings) + ", but only found: " + Arrays.toString(actualResourceNames) + '.');
    }

}
