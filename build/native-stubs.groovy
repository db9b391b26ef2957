// The native stand-ins: stubs/native/stand-in.c compiled by the machine's C compiler once under
// each name in stubs/native/names.txt, as target/native/lib<name>.so (the tests' java.library.path).
def src = new File(project.basedir, 'stubs/native/stand-in.c')
def out = new File(project.build.directory, 'native')
out.mkdirs()
new File(project.basedir, 'stubs/native/names.txt').readLines()*.trim().findAll { it }.each { name ->
    def lib = new File(out, "lib${name}.so")
    if (lib.exists() && lib.lastModified() >= src.lastModified()) return
    def proc = ['cc', '-shared', '-fPIC', '-O2', '-o', lib.path, src.path].execute()
    def err = new StringBuffer()
    proc.consumeProcessOutput(new StringBuffer(), err)
    if (proc.waitFor() != 0) throw new RuntimeException("cc failed for lib${name}.so:\n" + err)
}
