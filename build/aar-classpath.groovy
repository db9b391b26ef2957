// Maven puts no AAR on a class path: this takes each resolved AAR's classes.jar, with the
// classes of the jars under its libs/ added in, out into target/aar and puts that jar on the
// compile and test class path in the AAR's place.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.language = 'java'
def out = new File(project.build.directory, 'aar')
// A jar made by an older form of this script is made again.
def script = new File(project.basedir, 'build/aar-classpath.groovy')
out.mkdirs()
project.artifacts.findAll { it.type == 'aar' && it.file != null && it.file.name.endsWith('.aar') }.each { a ->
    def dest = new File(out, "${a.groupId}-${a.artifactId}-${a.version}.jar")
    if (!dest.exists() || dest.lastModified() < [a.file.lastModified(), script.lastModified()].max()) {
        def jars = []
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { it.name == 'classes.jar' || (it.name.startsWith('libs/') && it.name.endsWith('.jar')) }
                    .sort { it.name == 'classes.jar' ? 0 : 1 }
                    .each { e -> zip.getInputStream(e).withCloseable { jars << it.bytes } }
        }
        if (jars.isEmpty()) return
        def seen = [] as Set
        new ZipOutputStream(dest.newOutputStream()).withCloseable { zos ->
            jars.each { bytes ->
                new ZipInputStream(new ByteArrayInputStream(bytes)).withCloseable { zis ->
                    for (ZipEntry e = zis.nextEntry; e != null; e = zis.nextEntry) {
                        if (!seen.add(e.name)) continue
                        zos.putNextEntry(new ZipEntry(e.name))
                        zos << zis
                        zos.closeEntry()
                    }
                }
            }
        }
    }
    a.file = dest
    a.artifactHandler = handler
}
