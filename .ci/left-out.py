#!/usr/bin/env python3
"""Keeps left-out.txt current: compiles (kotlinc, then javac, directly) every source file not on left-out.txt plus
the files tried, drops the files with errors until what stays compiles, and writes the files that still fail to
left-out.txt. New files (not in the first commit) must compile, unless they are parked on left-out.txt.
Usage: python3 .ci/left-out.py [--dry] [--try FILE...]   (default: try every file on left-out.txt)
Each round's compiler output: target/fix-tmp/kotlin-N.log, javac-N.log."""
import subprocess, sys, os, re, glob, shutil
ROOT=subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip()
os.chdir(ROOT)
T=ROOT+'/target/fix-tmp'; os.makedirs(T,exist_ok=True)
M=os.path.expanduser('~/.m2/repository')
KC=':'.join([M+'/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar',
 M+'/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
 M+'/org/jetbrains/kotlin/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar',
 M+'/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar',
 M+'/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
 M+'/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
 M+'/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
 M+'/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
# refresh the AARs and R classes (new resources, new dependencies)
r=subprocess.run('mvn -q -B generate-sources',shell=True,capture_output=True,text=True)
if r.returncode: print(r.stdout[-3000:],r.stderr[-2000:]); sys.exit(1)
subprocess.run('mvn -q -B -o dependency:build-classpath -Dmdep.outputFile='+T+'/cp.txt >/dev/null 2>&1',shell=True)
AARC=ROOT+'/target/classes-aar'
if not os.path.isdir(AARC):
    for j in glob.glob('target/aar/*/classes.jar'):
        if '/monitor/' in j or '/espresso' in j: continue
        subprocess.run(['unzip','-qo',j,'-d',AARC,'-x','META-INF/*'])
CP=open(T+'/cp.txt').read().strip()+':'+AARC
# AAR classes: copy from target/classes minus our own compiled classes -> use a snapshot made by mvn initialize
args=sys.argv[1:]
dry='--dry' in args; args=[a for a in args if a!='--dry']
left=[l.strip() for l in open('left-out.txt') if l.strip()]
first=subprocess.run(['git','rev-list','--max-parents=0','HEAD'],capture_output=True,text=True).stdout.split()[-1]
allfirst=set(subprocess.run(['git','ls-tree','-r','--name-only',first,'src/main/java'],capture_output=True,text=True).stdout.split())
if args and args[0]=='--try':
    trying=set(args[1:])
else:
    trying=set(left)
included=(allfirst-set(left))|trying
extra=glob.glob('target/generated-sources/r/**/*.java',recursive=True)+glob.glob('stubs/**/*.java',recursive=True)+glob.glob('stubs/**/*.kt',recursive=True)
# non-first-commit sources under src/main/java (new files written by us)
new=[f for f in glob.glob('src/main/java/**/*.*',recursive=True) if f not in allfirst and f not in left and f.endswith(('.java','.kt'))]
allfirst|=set(f for f in left if os.path.exists(f))  # new files parked on left-out.txt are candidates too
cand=set(included)
fixed=set(new)|set(extra)
rnd=0
for old in glob.glob(T+'/*-[0-9]*.log'): os.remove(old)
while True:
    rnd+=1
    kt=[f for f in sorted(cand|fixed) if f.endswith('.kt')]
    jv=[f for f in sorted(cand|fixed) if f.endswith('.java')]
    shutil.rmtree(T+"/kout",ignore_errors=True); shutil.rmtree(T+"/jout",ignore_errors=True)
    bad=set()
    if kt:
        r=subprocess.run(['java','-Xmx2500m','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-nowarn','-cp',CP,'-d',T+"/kout"]+kt+jv,capture_output=True,text=True)
        out=r.stdout+r.stderr
        open(T+'/kotlin.log','w').write(out); open(T+'/kotlin-%d.log'%rnd,'w').write(out)
        for m in re.finditer(r'^(?:e: )?(?:file://)?('+re.escape(ROOT)+'/)?(\S+?\.kt):\d+:\d+: error',out,re.M):
            bad.add(m.group(2))
        if r.returncode!=0 and not bad:
            print(out[-3000:]); sys.exit(1)
        pass
    if not bad:
        r=subprocess.run(['javac','-J-Xmx2500m','-proc:none','-nowarn','-Xmaxerrs','100000','-encoding','UTF-8','-d',T+"/jout",'-cp',CP+':'+T+'/kout']+jv,capture_output=True,text=True)
        out=r.stdout+r.stderr
        open(T+'/javac.log','w').write(out); open(T+'/javac-%d.log'%rnd,'w').write(out)
        for m in re.finditer(r'^(\S+?\.java):\d+: error',out,re.M):
            bad.add(os.path.relpath(m.group(1)))
        if r.returncode!=0 and not bad:
            print(out[-3000:]); sys.exit(1)
    badfixed=bad&fixed
    if badfixed:
        print('ERRORS in non-first-commit files:',sorted(badfixed))
    bad-=fixed
    print('round',rnd,'kt' if any(b.endswith('.kt') for b in bad) else 'java','removed',len(bad),'left',len(cand-bad))
    if not bad:
        if badfixed: sys.exit(2)
        break
    cand-=bad
newleft=sorted(allfirst-cand)
print('compiles:',len(cand),'left out:',len(newleft))
if not dry:
    open('left-out.txt','w').write(''.join(l+'\n' for l in newleft))
