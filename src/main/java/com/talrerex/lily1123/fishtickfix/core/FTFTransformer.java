/*
 * Patches a fishing-hook class as it loads, using ASM. In the first method taking a BlockPos and
 * returning void, it finds the last field store that follows an ICONST_5 and inserts code that
 * clamps that field to at least 1. The class is read into a tree, edited, and written back as
 * bytes. Both transformers share the static routine, and a null result tells them to keep the
 * original bytes.
 */
package com.talrerex.lily1123.fishtickfix.core;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class FTFTransformer implements IClassTransformer {
	private static final String targetClass = "net.minecraft.entity.projectile.EntityFishHook";
	
	protected static byte[] doFishingHookTransform(byte[] basicClass) {
		ClassNode classNode = new ClassNode();
		new ClassReader(basicClass).accept(classNode, 0);
		
		for (MethodNode method: classNode.methods) {
			// Methods are matched by descriptor alone. The first match is either patched or makes
			// the routine return null, so later methods with this descriptor are never looked at.
			if ("(Lnet/minecraft/util/math/BlockPos;)V".equals(method.desc)) {
				System.out.println("In target method catchingFish(BlockPos), patching (" + method.name + ")");
				
				AbstractInsnNode targetNode = null;
				Iterator<AbstractInsnNode> iter = method.instructions.iterator();
				// The scan does not stop at the first match: targetNode ends as the PUTFIELD after
				// the last ICONST_5.
				while (iter.hasNext()) {
					AbstractInsnNode current = iter.next();
					if (current.getOpcode() != Opcodes.ICONST_5) continue;  // Look for ICONST_5
					while (iter.hasNext() && current.getOpcode() != Opcodes.PUTFIELD) current = iter.next();  // Find next PutField
					// Reached when the instructions run out after an ICONST_5 before any PUTFIELD
					// appears.
					if (current.getOpcode() != Opcodes.PUTFIELD) return null;  // Something went very wrong
					targetNode = current;
				}
				if (targetNode == null) return null;  // We never trigger
				
				// This cast holds because any PUTFIELD instruction is a FieldInsnNode, and the
				// owner, name and descriptor it carries let the payload address the same field.
				FieldInsnNode field = (FieldInsnNode)targetNode;
				System.out.println("ticksCaughtDelay obfuscated as " + field.owner + "." + field.name + " (" + field.desc + ")");
				
				InsnList payload = new InsnList();  // Bytecode that performs the transformation
				// The stack goes this, this; then this and the value; then this, the value and 1;
				// then this and max; and the final PUTFIELD stores the result. For example, a
				// stored 0 becomes 1, while 7 stays 7.
				payload.add(new VarInsnNode(Opcodes.ALOAD, 0));
				payload.add(new InsnNode(Opcodes.DUP));  // Duplicating `this` so I can read then overwrite
				payload.add(new FieldInsnNode(Opcodes.GETFIELD, field.owner, field.name, field.desc));  // Read field
				payload.add(new IntInsnNode(Opcodes.BIPUSH, 1));  // Push 1
				payload.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "java/lang/Math", "max", "(II)I", false));  // Take max
				payload.add(new FieldInsnNode(Opcodes.PUTFIELD, field.owner, field.name, field.desc));  // Update field
				
				// Inserting right after the original store makes the clamp take effect before any
				// later code reads the field.
				method.instructions.insert(targetNode, payload);
				break;
			}
		}
		
		ClassWriter writer = new ClassWriter(0);
		classNode.accept(writer);
		return writer.toByteArray();
	}

	@Override
	public byte[] transform(String name, String transformedName, byte[] basicClass) {
		// The check uses the transformed name, so it matches even when the runtime name differs.
		if (basicClass != null && targetClass.equals(transformedName)) {
			System.out.println("---- Fish Tick Fix Transform Running on EntityFishHook (" + name + ") ----");
			byte[] output = doFishingHookTransform(basicClass);
			if (output == null) return basicClass;
			System.out.println("Successfully modified fishing logic.");
			System.out.println("------------------------------------");
			return output;
		}
		return basicClass;
	}

}
