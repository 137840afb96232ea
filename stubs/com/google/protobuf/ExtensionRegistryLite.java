// Stand-in for protobuf-lite's ExtensionRegistryLite (protobuf is not served here in the form this app calls): the app's messages have no extensions.
package com.google.protobuf;

public final class ExtensionRegistryLite {
}
