/*
 * Declares a public class with no fields, methods or state.
 */
package torriria.events;

public class ChunkGenerationHandler {
}
