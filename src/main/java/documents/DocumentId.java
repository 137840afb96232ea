package documents;

/** The key of a document: its path, such as users/u1. */
public record DocumentId(String path) {
}
