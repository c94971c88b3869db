/*
 * Package-private subclass of SequenceKt that declares no members of its own.
 */
package unnamed;

class PlainSequenceSubclass extends SequenceKt {

}
