package app.tasks2

/** Holds a loaded list; TaskRunnable type 0 stores the list here and hands it to its callback. */
class CustomBehavior {
    var items: MutableList<*> = ArrayList<Any>()
}
