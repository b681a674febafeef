package app.readonly

/** Walks a list forward by index. */
open class ReadOnlyIterator(val list: List<Any?>, var index: Int) : Iterator<Any?> {
    override fun hasNext(): Boolean = index < list.size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return list[index++]
    }
}

/** Walks a list both ways, starting before the element at the given index. */
class ReadOnlyListIterator(list: List<Any?>, index: Int) : ReadOnlyIterator(list, index), ListIterator<Any?> {
    init {
        if (index < 0 || index > list.size) throw IndexOutOfBoundsException("index: $index, size: ${list.size}")
    }

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--index]
    }

    override fun previousIndex(): Int = index - 1
}

/** A view of the elements fromIndex (inclusive) to toIndex (exclusive) of a list. */
class ReadOnlySubList(private val list: ReadOnlyList, private val fromIndex: Int, toIndex: Int) : ReadOnlyList() {
    private val count = toIndex - fromIndex

    init {
        if (fromIndex < 0 || toIndex > list.size || fromIndex > toIndex)
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: ${list.size}")
    }

    override fun computeSize(): Int = count

    override fun get(index: Int): Any? {
        if (index < 0 || index >= count) throw IndexOutOfBoundsException("index: $index, size: $count")
        return list[fromIndex + index]
    }
}
