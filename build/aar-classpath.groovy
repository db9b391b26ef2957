// Maven puts no AAR on a class path: this takes each resolved AAR's classes.jar (and the jars
// under its libs/) out into target/aar and puts them on the compile and test class path in
// the AAR's place.
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.language = 'java'
def out = new File(project.build.directory, 'aar')
out.mkdirs()
def extra = []
project.artifacts.findAll { it.type == 'aar' && it.file != null && it.file.name.endsWith('.aar') }.each { a ->
    def name = "${a.groupId}-${a.artifactId}-${a.version}"
    def jars = []
    new ZipFile(a.file).withCloseable { zip ->
        // classes.jar first: it takes the AAR's place (the libs/ jars go on as extra artifacts).
        zip.entries().findAll { it.name == 'classes.jar' || (it.name.startsWith('libs/') && it.name.endsWith('.jar')) }
                .sort { it.name == 'classes.jar' ? 0 : 1 }.each { e ->
            def dest = new File(out, e.name == 'classes.jar' ? "${name}.jar" : "${name}-${new File(e.name).name}")
            if (!dest.exists() || dest.lastModified() < a.file.lastModified()) {
                zip.getInputStream(e).withCloseable { dest.bytes = it.bytes }
            }
            jars << dest
        }
    }
    if (jars.isEmpty()) return
    a.file = jars[0]
    a.artifactHandler = handler
    jars.drop(1).eachWithIndex { jar, i ->
        def lib = new DefaultArtifact(a.groupId, a.artifactId, a.versionRange, a.scope, 'jar', "lib${i}", handler)
        lib.file = jar
        lib.resolved = true
        extra << lib
    }
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.artifacts = all
}
