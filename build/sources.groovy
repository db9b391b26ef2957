// Links every .kt and .java under src/main/java into target/build-src, less the files that
// left-out.txt lists (one path a line, relative to src/main/java; '#' starts a comment).
import java.nio.file.*

def base = project.basedir.toPath()
def src = base.resolve('src/main/java')
def out = Paths.get(project.build.directory, 'build-src')
def leftOut = base.resolve('left-out.txt').toFile().readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set

if (Files.exists(out)) {
    Files.walk(out).sorted(Comparator.reverseOrder()).forEach { Files.delete(it) }
}
int linked = 0
Files.walk(src).filter { Files.isRegularFile(it) }.forEach { file ->
    def rel = src.relativize(file).toString().replace(File.separatorChar, '/' as char)
    if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || leftOut.contains(rel)) return
    def link = out.resolve(rel)
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, file.toAbsolutePath())
    linked++
}
log.info("sources in the build: ${linked}, left out: ${leftOut.size()}")
