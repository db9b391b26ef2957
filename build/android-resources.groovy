// R and the resource apk, by Debian's aapt (API 29 framework), from src/main/res and the res/
// of every AAR on the class path (non-namespaced, as Android's own build merges them):
// - the library res is staged under target/res-staged with what aapt 1 can't read mended:
//   <id> tags as <item type="id">, <macro>s inlined where they are used, attrs repeated in one
//   declare-styleable listed once, @id named before its @+id as @+id, attributes and -vNN folders of frameworks newer than API 29
//   dropped;
// - res/navigation (a folder aapt 1 doesn't know) is compiled as xml and R gets a navigation
//   class with the same ids;
// - R is made for the app's package, and for each library's package with the symbols of the
//   library's R.txt at the values of the app's table (as Android's build does);
// - target/resources.ap_ is the resource apk that Robolectric loads, named with the manifest in
//   com/android/tools/test_config.properties on the test class path.
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def fw = project.properties['android.framework.res']
def stage = new File(target, 'res-staged')
stage.deleteDir()
stage.mkdirs()

// Framework attributes that API 29's framework-res doesn't have; aapt 1 rejects them.
def newerAttrs = ['lStar', 'windowSplashScreenBackground', 'windowSplashScreenAnimatedIcon',
                  'windowSplashScreenAnimationDuration', 'windowSplashScreenIconBackgroundColor',
                  'windowSplashScreenBrandingImage', 'windowLayoutInDisplayCutoutMode',
                  'accessibilityDataSensitive', 'autoHandwritingEnabled', 'handwritingBoundsOffsetLeft',
                  'handwritingBoundsOffsetTop', 'handwritingBoundsOffsetRight',
                  'handwritingBoundsOffsetBottom', 'preferKeepClear', 'requiredDisplayCategory',
                  'allowClickWhenDisabled', 'shouldUseDefaultDeviceStateChangeTransition',
                  'enableOnBackInvokedCallback', 'fontVariationSettings', 'isCredential',
                  'showBackdrop', 'textLocale', 'dialogCornerRadius', 'windowLightNavigationBar',
                  'navigationBarDividerColor', 'ttcIndex', 'fontProviderSystemFontFamily']
// API 29 has these; only the ones it lacks stay in the list.
newerAttrs -= ['dialogCornerRadius', 'windowLightNavigationBar', 'navigationBarDividerColor',
               'ttcIndex', 'fontVariationSettings', 'windowLayoutInDisplayCutoutMode']
def attrAlt = newerAttrs.join('|')

def mendValues = { String text ->
    // <id name="a"/> and <id name="a"></id> as <item type="id" .../>
    text = text.replaceAll(/<id(\s[^>]*?)\s*\/>/, '<item type="id"$1/>')
    text = text.replaceAll(/<id(\s[^>]*?)>\s*<\/id>/, '<item type="id"$1/>')
    // items and attrs of newer frameworks
    text = text.replaceAll(/(?s)<item name="android:(${attrAlt})"[^>]*>.*?<\/item>\s*/, '')
    text = text.replaceAll(/<attr name="android:(${attrAlt})"\s*\/>\s*/, '')
    text = text.replaceAll(/\s+android:(${attrAlt})="[^"]*"/, '')
    // percent dimens as fraction items
    text = text.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
    // unitless dimens as float items
    text = text.replaceAll(/<dimen name="([^"]+)">(-?[0-9.]+)<\/dimen>/, '<item type="dimen" format="float" name="$1">$2</item>')
    // a framework attr given a format again
    text = text.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
    // repeated attrs inside one declare-styleable
    text = text.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String block ->
        def seen = [] as Set
        block.replaceAll(/(?s)<attr name="([^"]+)"(\s*\/>|[^\/]*?>.*?<\/attr>)\s*/) { all, name, rest ->
            seen.add(name) ? all : ''
        }
    }
    text
}

def macros = [:]
def libs = []
def libSymbols = [:]   // package -> the lines of the AAR's R.txt
project.artifacts.findAll { it.type == 'aar' && it.file != null && it.file.name.endsWith('.aar') }.each { a ->
    def dir = new File(stage, "${a.groupId}-${a.artifactId}")
    new ZipFile(a.file).withCloseable { zip ->
        def manifest = zip.getEntry('AndroidManifest.xml')
        if (manifest != null) {
            def m = zip.getInputStream(manifest).text =~ /package="([^"]+)"/
            def rtxt = zip.getEntry('R.txt')
            if (m.find() && rtxt != null) {
                libSymbols.get(m.group(1), [] as LinkedHashSet).addAll(zip.getInputStream(rtxt).readLines())
            }
        }
        zip.entries().findAll { !it.directory && it.name.startsWith('res/') }.each { e ->
            // folders for frameworks newer than API 29 are left out; their base folders stand
            def v = e.name =~ /^res\/[^\/]*-v(\d+)[\/-]/
            if (v.find() && (v.group(1) as int) > 29) return
            def dest = new File(dir, e.name)
            dest.parentFile.mkdirs()
            if (e.name ==~ /res\/values[^\/]*\/[^\/]+\.xml/) {
                def text = zip.getInputStream(e).getText('UTF-8')
                (text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { all, name, value -> macros[name] = value.trim() }
                text = text.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>\s*/, '')
                dest.setText(mendValues(text), 'UTF-8')
            } else if (e.name.endsWith('.xml')) {
                // aapt 1 wants @+id where an id is named before it is declared
                dest.setText(zip.getInputStream(e).getText('UTF-8').replaceAll(/\s+android:(${attrAlt})="[^"]*"/, '')
                        .replace('"@id/', '"@+id/'), 'UTF-8')
            } else {
                zip.getInputStream(e).withCloseable { dest.bytes = it.bytes }
            }
        }
    }
    if (new File(dir, 'res').exists()) libs << new File(dir, 'res')
}
// Macros are inlined where they are used (aapt 1 has none).
if (macros) {
    libs.each { res ->
        res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml')) {
                def text = f.getText('UTF-8')
                if (text.contains('@macro/')) {
                    for (int i = 0; i < 4 && text.contains('@macro/'); i++) {
                        text = text.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
                    }
                    f.setText(text, 'UTF-8')
                }
            }
        }
    }
}

// The backend's and the events service's loopback ports: their stand-ins and the tests' hosts bind
// them, so fixed ports would be held by any other test run on this machine (another checkout's, a
// start still running). Each build takes two ports free on this machine now, below the kernel's
// ephemeral range (-Dbackend.port=N names the first), in place of the 8780 and 8781 that
// res/values/strings*.xml write.
def backendPort = (project.properties['backend.port'] ?: System.getProperty('backend.port')) as Integer
def free = { int port ->
    try { new ServerSocket(port, 1, InetAddress.getByName('127.0.0.1')).close(); true } catch (IOException ignored) { false }
}
def random = new Random()
while (backendPort == null) {
    int port = 20000 + random.nextInt(12000)
    if (free(port) && free(port + 1)) backendPort = port
}
log.info("backend_base_url: loopback port ${backendPort}, events_server_port ${backendPort + 1}")

// The app's res; navigation graphs go in as xml.
def appRes = new File(stage, 'app/res')
def navNames = []
new File(project.basedir, 'src/main/res').eachFileRecurse { f ->
    if (f.file) {
        def rel = f.parentFile.name
        def destDir = rel.startsWith('navigation') ? rel.replaceFirst('navigation', 'xml') : rel
        if (rel.startsWith('navigation')) navNames << f.name.replaceFirst(/\.xml$/, '')
        def dest = new File(appRes, "${destDir}/${f.name}")
        dest.parentFile.mkdirs()
        if (rel == 'values' && f.name.startsWith('strings')) {
            dest.setText(f.getText('UTF-8').replace('localhost:8780/', "localhost:${backendPort}/")
                    .replace('translatable="false">8781<', "translatable=\"false\">${backendPort + 1}<"), 'UTF-8')
        } else {
            dest.bytes = f.bytes
        }
    }
}

def rDir = new File(target, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', rDir.path,
           '--output-text-symbols', target.path,
           '-M', new File(project.basedir, 'src/main/AndroidManifest.xml').path,
           '-I', fw, '-F', apk.path, '-S', appRes.path]
libs.each { cmd += ['-S', it.path] }
def assets = new File(project.basedir, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
def appPkg = (new File(project.basedir, 'src/main/AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
libSymbols.remove(appPkg)
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + err.readLines().findAll { !it.startsWith('nothing matches overlay') }.join('\n'))
}

// Each library's R: the symbols of its R.txt with the values of the app's table. An attr of a
// styleable that the table lacks (a framework attr newer than API 29) gets an index past the
// attrs array's end, where the array holds 0: TypedArray finds no value there.
def table = [:]
new File(target, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    table["${p[1]} ${p[2]}"] = line
}
libSymbols.each { pkg, lines ->
    def byType = [:]
    def arrays = [:]   // styleable -> [values]
    def extra = [:]    // styleable -> count of 0s added
    lines.findAll { it.startsWith('int[] styleable ') }.each { line ->
        def name = line.split(' ', 4)[2]
        def known = table["styleable ${name}"]
        arrays[name] = known ? (known =~ /\{(.*)\}/)[0][1].split(',').collect { it.trim() }.findAll { it } : []
    }
    lines.each { line ->
        def p = line.split(' ', 4)
        if (p.length < 4) return
        def (kind, type, name) = [p[0], p[1], p[2]]
        def value
        if (kind == 'int[]') {
            value = null
        } else if (table["${type} ${name}"]) {
            value = table["${type} ${name}"].split(' ', 4)[3]
        } else if (type == 'styleable') {
            def owner = arrays.keySet().findAll { name.startsWith(it + '_') }.max { it.length() }
            if (owner == null) return
            value = String.valueOf(arrays[owner].size())
            arrays[owner] << '0'
        } else {
            value = '0'
        }
        if (value != null) byType.get(type, []) << "        public static final int ${name}=${value};"
    }
    arrays.each { name, vals ->
        byType.get('styleable', []) << "        public static final int[] ${name}={ ${vals.join(', ')} };"
    }
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = "package ${pkg};\n\npublic final class R {\n" + byType.collect { type, fields ->
        "    public static final class ${type} {\n" + fields.join('\n') + "\n    }\n"
    }.join('') + "}\n"
}

// The app's other modules' R classes (com.rentavo.presentation.R and the like, named by imports
// in src/main/java): the app's own symbols (those of no library) at the same values.
def libKeys = [] as Set
libSymbols.each { pkg, lines -> lines.each { l -> def p = l.split(' ', 4); if (p.length == 4) libKeys << "${p[1]} ${p[2]}".toString() } }
def modulePkgs = [] as Set
new File(project.basedir, 'src/main/java').eachFileRecurse { f ->
    if (f.name.endsWith('.kt') || f.name.endsWith('.java')) {
        (f.text =~ /(?m)^import ([a-z][\w.]*)\.R;?\s*$/).each { all, pkg -> if (pkg.startsWith(appPkg.tokenize('.')[0..1].join('.'))) modulePkgs << pkg }
    }
}
modulePkgs.remove(appPkg)
modulePkgs.each { pkg ->
    def byType = [:]
    table.each { key, line ->
        if (libKeys.contains(key.toString())) return
        def p = line.split(' ', 4)
        byType.get(p[1], []) << "        public static final ${p[0]} ${p[2]}=${p[0] == 'int[]' ? p[3].replace('{', '{ ').replace('}', ' }') : p[3]};"
    }
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = "package ${pkg};\n\npublic final class R {\n" + byType.collect { type, fields ->
        "    public static final class ${type} {\n" + fields.join('\n') + "\n    }\n"
    }.join('') + "}\n"
}

// R.navigation beside R.xml, for every R made.
if (navNames) {
    rDir.eachFileRecurse { f ->
        if (f.name == 'R.java') {
            def text = f.text
            // Read from R.xml: a graph's own android:id may share its name in R.id.
            def xml = text.substring(Math.max(0, text.indexOf('public static final class xml {')))
            def ids = navNames.collect { n ->
                def m = xml =~ /public static final int ${n}=(0x[0-9a-f]+);/
                m.find() ? "        public static final int ${n}=${m.group(1)};\n" : ''
            }.join('')
            def i = text.lastIndexOf('}')
            f.text = text.substring(0, i) + "    public static final class navigation {\n" + ids + "    }\n" + text.substring(i)
        }
    }
}

// Where Robolectric finds the manifest and the resource apk.
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${new File(project.basedir, 'src/main/AndroidManifest.xml').toURI()}\n" +
        "android_resource_apk=${apk.toURI()}\n" +
        (assets.exists() ? "android_merged_assets=${assets.toURI()}\n" : '') +
        "android_custom_package=${appPkg}\n"
