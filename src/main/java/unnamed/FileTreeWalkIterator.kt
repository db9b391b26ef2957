package unnamed

import java.io.File
import java.util.ArrayDeque

/** Specialized FileTreeWalk-based iterator implementation.  */
class FileTreeWalkIterator(private val walk: FileTreeWalk) : AbstractIterator<File>() {
    // Stack of directory states, beginning from the start directory
    private val stack = ArrayDeque<FileNode>()

    /**
     * A start path that is neither a directory nor a file yields an empty iterator.
     */
    init {
        val root: File = walk.start
        if (root.isDirectory) {
            stack.push(createNode(root))
        } else if (root.isFile) {
            stack.push(SingleFileNode(root))
        } else {
            done()
        }
    }


    public override fun computeNext() {
        val file = nextFile()
        if (file != null) {
            setNext(file)
        } else {
            done()
        }
    }

    /*
     * The idea of this function is to simply return the next file in DFS pre-order.
     * There is a stack of directories that lead us to this file.
     * On each step we either:
     *    1) Find out that there is nowhere else to go and pop the stack.
     *    2) Push a new directory on top of the stack.
     * We repeat this process until we either find a new file or the stack becomes empty.
     */
    private fun nextFile(): File? {
        while (true) {
            val topNode: FileNode? = stack.peek()
            if (topNode == null) return null

            val file = topNode.nextFile()
            if (file == null) {
                stack.pop()
            } else if ((file == topNode.file) || !file.isDirectory || stack.size >= walk.maxDepth) {
                return file
            } else {
                stack.push(createNode(file))
            }
        }
    }

    private fun createNode(root: File): DirectoryNode {
        return when (walk.direction) {
            FileWalkDirection.TOP_DOWN -> return TopDownNode(this, root)
            FileWalkDirection.BOTTOM_UP -> return BottomUpNode(this, root)
        }
    }
}
