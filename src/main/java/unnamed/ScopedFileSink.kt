package unnamed

/**
 * A [FileWriter] that writes a value to the file at [path] through [layoutSource].
 */
class ScopedFileSink<T>(fileSystem: FileSystem, path: Path, layoutSource: LayoutSource<T>) :
    FileWriterBase<T>(fileSystem, path, layoutSource), FileWriter<T> {
  override suspend fun writeFile(value: T) {
    // Writing after close is rejected before the file is opened.
    check(!closed.get())  { "This scope has already been closed." }
    fileSystem.sink(path).use { handle ->
      handle.sink().buffer().use { sink ->
        layoutSource.onRemove(value, sink)
        sink.flush()
        handle.flush()
      }
    }
  }
}
