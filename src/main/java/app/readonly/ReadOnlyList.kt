/*
 * Gives a List<Any?> whose size comes from computeSize on every read. Iteration, list iterators
 * and sublists are handed to ReadOnlyIterator, ReadOnlyListIterator and ReadOnlySubList, and the
 * search, equality, hashing and text methods here are all built on those iterators.
 */
package app.readonly

abstract class ReadOnlyList : List<Any?> {

    final override val size: Int
        get() = computeSize()

    abstract fun computeSize(): Int

    final override fun iterator(): Iterator<Any?> {
        return ReadOnlyIterator(this, 0)
    }

    final override fun listIterator(): ListIterator<Any?> {
        return ReadOnlyListIterator(this, 0)
    }

    final override fun listIterator(index: Int): ListIterator<Any?> {
        return ReadOnlyListIterator(this, index)
    }

    final override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        return ReadOnlySubList(this, fromIndex, toIndex)

    }

    override fun contains(element: Any?): Boolean {
        if (this.isEmpty()) return false
        iterator().forEach { if (it == element) return true }
        return false
    }

    final override fun containsAll(elements: Collection<Any?>): Boolean {
        if (elements.isEmpty()) return true
        elements.forEach { if (!this.contains(it)) return false }
        return true
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        // Sizes are compared first, so iterOther.next() below never runs past the other list's
        // end.
        if (this.size != other.size) return false
        val iterOther = other.iterator()
        this.iterator().forEach {
            if (it != iterOther.next()) return false
        }
        return true
    }

    /**
     * Folds each element as result * 31 + hash, with null counting as 0: for [1, 2], result goes
     * from 1 to 32, then to 32 * 31 + 2 = 994.
     */
    final override fun hashCode(): Int {
        var result = 1
        this.iterator().forEach {
            result = result * 31 + (it?.hashCode() ?: 0)
        }
        return result
    }

    override fun indexOf(element: Any?): Int {
        this.forEachIndexed { index, item -> if (item == element) return index }
        return -1
    }

    final override fun isEmpty(): Boolean {
        return this.size == 0
    }

    override fun lastIndexOf(element: Any?): Int {
        val iterator = listIterator(this.size)
        while (iterator.hasPrevious()) {
            // After previous() returns an element, nextIndex() is that element's index: in a list
            // of 3, the first previous() yields index 2.
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    final override fun toString(): String {
        // A self-reference prints as a placeholder instead of calling this toString again.
        return joinToString(", ", "[", "]") { if (it === this) "(this Collection)" else it.toString() }
    }

}
