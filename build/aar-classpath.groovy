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
// Library R classes: an app build makes one per AAR package from the AAR's R.txt; the library
// code reads them (e.g. play-services reads R.string ids). Their fields keep R.txt's values.
def rOut = new File(project.build.directory, 'generated-sources/aar-r')
def rFields = [:].withDefault { [:].withDefault { new LinkedHashMap() } }
project.artifacts.findAll { it.type == 'aar' && it.file != null && it.file.name.endsWith('.aar') }.each { a ->
    def name = "${a.groupId}-${a.artifactId}-${a.version}"
    def jars = []
    new ZipFile(a.file).withCloseable { zip ->
        def rTxt = zip.getEntry('R.txt')
        def manifest = zip.getEntry('AndroidManifest.xml')
        if (rTxt != null && manifest != null) {
            def pkg = (zip.getInputStream(manifest).text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
            if (pkg) {
                zip.getInputStream(rTxt).text.eachLine { line ->
                    def m = line =~ /^(int|int\[\]) (\w+) (\w+) (.*)$/
                    if (m.matches()) rFields[pkg][m.group(2)][m.group(3)] = [m.group(1), m.group(4)]
                }
            }
        }
        zip.entries().findAll { it.name == 'classes.jar' || (it.name.startsWith('libs/') && it.name.endsWith('.jar')) }.each { e ->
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
rFields.each { pkg, types ->
    def dir = new File(rOut, pkg.replace('.', '/'))
    dir.mkdirs()
    def src = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
    types.each { type, fields ->
        src << "  public static final class ${type} {\n"
        fields.each { field, tv -> src << "    public static ${tv[0]} ${field} = ${tv[1]};\n" }
        src << "  }\n"
    }
    src << "}\n"
    def file = new File(dir, 'R.java')
    if (!file.exists() || file.text != src.toString()) file.text = src.toString()
}

if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.artifacts = all
}
